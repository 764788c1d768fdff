/*
 * Gives many views one callback, and each listener passes its own source id.
 */
package callback;

/**
 * Receives the clicks of a binding's views, told apart by the source id each listener carries.
 */
public interface ClickHandler {
    void handleClick(int sourceId);
}
