/*
 * Ties a view's clicks to a shared handler. Each listener keeps one handler and one source id, and
 * every click forwards that id unchanged.
 */
package callback;

import android.view.View;

/**
 * Click listener that hands every click of its view to the handler with its fixed source id.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId, int unused) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId);
    }
}
