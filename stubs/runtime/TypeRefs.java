// Stand-in for the language runtime's class-reference factory.
package runtime;

public final class TypeRefs {
    public static TypeRef forClass(Class<?> type) {
        return new TypeRef(type);
    }
}
