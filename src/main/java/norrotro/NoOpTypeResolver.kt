package norrotro

import Re.T_2
import Xe.B_2
import norrotro.e_2

public class NoOpTypeResolver : e_2 {
    /**
     * Resolves no type parameter and always returns null.
     */
    override fun resolveTypeParameter(javaTypeParameter: B_2): T_2? = null

    public companion object {
        @JvmField
        public val primary: NoOpTypeResolver = NoOpTypeResolver()
        @JvmField
        public val secondary: NoOpTypeResolver = NoOpTypeResolver()
    }
}
