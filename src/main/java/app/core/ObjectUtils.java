package app.core;

/**
 * A classe {@link ObjectUtils} é uma classe de utilidades para objetos.
 *
 * O método {@link #equalsSafe(Object, Object)} verifica se dois objetos são iguais, mesmo quando um ou ambos são nulos.
 */
public abstract class ObjectUtils {

    public static boolean equalsSafe(Object left, Object right) {

        // Two nulls are equal; only the equals of left is ever called.
        return left == right || (left != null && left.equals(right));
    }

}
