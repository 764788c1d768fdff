package app.menu;

/** Marks the component that injects MenuFragment (HiltFragmentBase casts its component to it). */
public interface MenuFragment_GeneratedInjector {
}
