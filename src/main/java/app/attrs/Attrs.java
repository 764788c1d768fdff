package app.attrs;

/**
 * Static holder only; abstract so it is not instantiated.
 */
public abstract class Attrs {
    // Attribute ids of a styleable; lookups depend on their positions
    public static final int[] attrIds =
            {16842948, 16842987, 16842993, 2130969053, 2130969054, 2130969055, 2130969056,
                    2130969057, 2130969211, 2130969521, 2130969581, 2130969596};
}
