/*
 * Pairs a SingletonComponent with a ServiceComponentImpl in two final fields, both set once by the
 * constructor.
 */
package co.garrebex.base;

public final class ComponentHolder {
    public final ServiceComponentImpl parentComponent;
    public final SingletonComponent component;

    public ComponentHolder(SingletonComponent component, ServiceComponentImpl parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;
    }
}
