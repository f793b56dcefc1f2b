package B4;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/**
 * A library-internal name with two roles: gRPC's InUseStateAggregator (the in-use set r), as the copied
 * TaskRunnable reads it, and kotlin-reflect's Annotated, as the copied DefinitionLambda reads annotations.
 */
public abstract class b_2 {
    public Object r;

    /**
     * Subclasses must supply the annotations, since this class gives no default, not even empty
     * ones.
     */
    public abstract Annotations getAnnotations();
}
