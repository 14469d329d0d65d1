/*
 * Exposes a Java annotation owner's annotations as Kotlin annotation descriptors by mapping each
 * one through JavaAnnotationMapper. annotationCache memoizes these mappings per JavaAnnotation,
 * and both findAnnotation and iterator read from it. The mapper's deprecated annotation for the
 * owner is added alongside the owner's own annotations.
 */
package norrotro

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.name.FqName

public class LazyAnnotations(
    public val context: LazyJavaResolverContext,
    public val annotationOwner: JavaAnnotationOwner,
    public val declaredOnly: Boolean
) : Annotations {

    /**
     * Created by the storage manager, so each JavaAnnotation's mapping is reused after it is first
     * computed; a mapping may be null, and callers either drop it or fall back to another lookup.
     */
    public val annotationCache = context.components.storageManager.createMemoizedFunctionWithNullableValues<JavaAnnotation, AnnotationDescriptor>(
        { annotation: JavaAnnotation -> JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, context, declaredOnly) }
    )

    // Prefer the cached annotation of the owner, else map the fqName directly
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        annotationOwner.findAnnotation(fqName)?.let { annotationCache.invoke(it) as AnnotationDescriptor? }
            ?: JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(fqName, annotationOwner, context)

    /**
     * Delegates to the Annotations interface default.
     */
    override fun hasAnnotation(fqName: FqName): Boolean = Annotations.DefaultImpls.hasAnnotation(this, fqName)

    /**
     * The owner's own annotations and the directly mapped deprecated annotation are counted here.
     */
    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty() &&
        JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(StandardNames.FqNames.deprecated, annotationOwner, context) == null

    /**
     * Yields the owner's annotations in their order, then the mapped deprecated annotation; null
     * results from either source are filtered out, so annotations that cannot be mapped are
     * skipped.
     */
    override fun iterator(): MutableIterator<AnnotationDescriptor> {
        val fromOwner = annotationOwner.annotations.asSequence().map<JavaAnnotation, AnnotationDescriptor?>(annotationCache)
        val mapped = JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(StandardNames.FqNames.deprecated, annotationOwner, context)
        val combined = arrayOf(fromOwner, sequenceOf(mapped)).asSequence().flatten().filterNotNull()
        return combined.iterator() as MutableIterator<AnnotationDescriptor>
    }
}
