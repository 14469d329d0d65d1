/*
 * Two fixed EditorAction instances, one for each choice in a dialog: cancel and confirm.
 */
package co.garrebex.base.ui.features.ai_editor;

public final class DialogChoiceAction extends EditorAction {
    public static final DialogChoiceAction CANCEL;
    public static final DialogChoiceAction CONFIRM;

    static {
        DialogChoiceAction dialogChoiceAction = new DialogChoiceAction();
        CANCEL = dialogChoiceAction;
        DialogChoiceAction dialogChoiceAction2 = new DialogChoiceAction();
        CONFIRM = dialogChoiceAction2;
    }
}
