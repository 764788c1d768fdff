// Stand-in for Hilt's GeneratedComponentManager interface (Hilt is not served): an entry point
// that hands out its component.
package app.inject;

public interface GeneratedComponentProvider {
    Object generatedComponent();
}
