// Stand-in for the language runtime's class reference.
package runtime;

public final class TypeRef {
    public final Class<?> type;

    public TypeRef(Class<?> type) {
        this.type = type;
    }

    public String qualifiedName() {
        return type.isAnonymousClass() || type.isLocalClass() ? null : type.getCanonicalName();
    }
}
