/*
 * Declares a source-only annotation, dropped after compilation for both Java and Kotlin, that
 * carries integer flag constants; the nested holder class repeats the same values as static fields
 * and provides one shared instance.
 */
package app.common2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface FlagDef {

    int ONE = 1;
    int TWO = 2;
    int SIXTEEN = 16;
    int SEVENTEEN = 17;
    int EIGHTEEN = 18;
    int NINETEEN = 19;
    int NONE = 0;

    /**
     * Each field copies the annotation constant of the same name, so a value changed in one place
     * must be changed in the other too.
     */
    final class Flags {

        public static final int NONE = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int SIXTEEN = 16;
        public static final int SEVENTEEN = 17;
        public static final int EIGHTEEN = 18;
        public static final int NINETEEN = 19;
        public static final Flags INSTANCE = new Flags();
    }

    /**
     * Unlike the int constants, this member refers to the holder's shared instance.
     */
    @NotNull
    Flags DEFAULT_FLAG = Flags.INSTANCE;

}
