// Stand-in for Material's TextDrawableHelper.TextDrawableDelegate: the drawable a text helper serves.
package app.state;

public interface TextDelegate {
}
