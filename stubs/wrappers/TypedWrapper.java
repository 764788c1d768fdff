// Stand-in for AndroidX's InputContentInfoCompat as merged with other wrappers: kind 9 wraps an
// app.inputcontent.InputContentInfoApi.
package wrappers;

public final class TypedWrapper {
    public final int kind;
    public final Object value;

    public TypedWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
