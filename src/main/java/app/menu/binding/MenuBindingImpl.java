/*
 * Binds the menu layout to a MenuViewModel. It reads three LiveData values (enabled flag, step
 * number, count) into view visibility, alpha, text and drawables, and turns five image and button
 * clicks into view-model updates. Views are located once into a 22-slot array. Each LiveData
 * change or view-model swap sets a bit in mDirtyFlags, and requestRebind later runs
 * executeBindings. That method clears the bits and rewrites only the views whose bits were set.
 * Clicks go through the ClickListener fields into handleClick, which changes LiveData. That change
 * comes back through onFieldChange as a new dirty bit.
 */
package app.menu.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanlefen.bingo.ui.menu.MenuViewModel;
import com.sytadex.bingocards.R;

import callback.ClickHandler;
import callback.ClickListener;

/**
 * Dirty bits: 1 enabledLiveData, 2 stepLiveData, 4 countLiveData, 8 viewModel, 16 first bind.
 * Bits 32 to 65536 only record which branch a value took.
 */
public final class MenuBindingImpl extends MenuBindingBase implements ClickHandler {
    /**
     * Gives slots 14 to 21 of the bindings array to views found by layout id. The constructor
     * casts each slot to a fixed type, so the numbers here must agree with those casts.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Each listener is built with this binding and the number in its field name. handleClick
     * branches on source ids 1 to 5.
     */
    public final ClickListener mAndroidxDatabindingHandlersClickListener1;
    public final ClickListener mAndroidxDatabindingHandlersClickListener2;
    public final ClickListener mAndroidxDatabindingHandlersClickListener3;
    public final ClickListener mAndroidxDatabindingHandlersClickListener4;
    public final ClickListener mAndroidxDatabindingHandlersClickListener5;
    /**
     * Read and written only inside synchronized(this), because change callbacks and binding passes
     * may touch it concurrently.
     */
    public long mDirtyFlags;

    /**
     * Maps the views once and passes the filled array to the private constructor.
     */
    public MenuBindingImpl(View view) {
        this(view, bindViews(view));
    }

    private MenuBindingImpl(View view, Object[] bindings) {
        // Every cast relies on the slot that mapBindings filled for that view. If the layout or
        // VIEW_IDS changes, these indices must change with it.
        super(view, (Button) bindings[6], (ImageButton) bindings[7], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[17], (LinearLayout) bindings[13], (LinearLayout) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[11], (LinearLayout) bindings[19], (TextView) bindings[4], (View) bindings[12], (View) bindings[10]);
        ConstraintLayout selectCardLayout = (ConstraintLayout) bindings[14];
        ImageView actionPurchaseImage = (ImageView) bindings[21];
        ImageView actionShareImage = (ImageView) bindings[20];
        ImageView bingoCallerImage = (ImageView) bindings[18];
        TextView menuNumberLabel = (TextView) bindings[16];
        TextView menuTypeLabel = (TextView) bindings[15];
        // All bits are set while fields are being initialised. They are narrowed to the first-bind
        // bit below.
        this.mDirtyFlags = -1;
        // Tags are cleared on the views after they have been mapped.
        this.selectButton.setTag(null);
        this.menuButton.setTag(null);
        this.previewImage.setTag(null);
        this.shareImage.setTag(null);
        this.purchaseImage.setTag(null);
        this.selectImage.setTag(null);
        this.numberLayout.setTag(null);
        this.typeLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.actionsLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.menuNumberText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        this.mAndroidxDatabindingHandlersClickListener2 = new ClickListener(this, 2, 0);
        this.mAndroidxDatabindingHandlersClickListener5 = new ClickListener(this, 5, 0);
        this.mAndroidxDatabindingHandlersClickListener1 = new ClickListener(this, 1, 0);
        this.mAndroidxDatabindingHandlersClickListener4 = new ClickListener(this, 4, 0);
        this.mAndroidxDatabindingHandlersClickListener3 = new ClickListener(this, 3, 0);
        synchronized (this) {
            // Bit 16 is part of masks 25, 26 and 28, so the first pass refreshes every view group
            // and also attaches the click listeners.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    private static Object[] bindViews(View view) {
        // Twenty-two slots hold indices 0 to 21, the highest index used in the constructor.
        Object[] bindings = new Object[22];
        ViewDataBinding.mapBindings(view, bindings, VIEW_IDS, true);
        return bindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            return onChangeViewModelNumberCount(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelCanAdd(fieldId);
    }

    /**
     * Despite its name, this handles slot 1, the stepLiveData registration, and sets bit 2.
     */
    public final boolean onChangeViewModelNumberCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 2, the countLiveData registration, and sets bit 4.
     */
    public final boolean onChangeViewModelCanAdd(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setViewModel(MenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuViewModel menuViewModel = this.viewModel;
        Integer type = null;
        Drawable purchaseDrawable = null;
        Drawable selectDrawable;
        int disabledVisibility;
        int enabledVisibility;
        float maxStepAlpha;
        float minStepAlpha;
        String stepText;
        // 31 covers bits 1, 2, 4, 8 and 16. With none of them set, nothing below changes a view.
        if ((dirtyFlags & 31) != 0) {
            // 25 is enabled (1) plus view model (8) plus first bind (16).
            long enabledDirty = dirtyFlags & 25;
            if (enabledDirty != 0) {
                LiveData enabledData = menuViewModel != null ? menuViewModel.enabledLiveData : null;
                // Registering slot 0 means that later changes to this LiveData arrive in
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, enabledData);
                Boolean enabledValue = enabledData != null ? (Boolean) enabledData.getValue() : null;
                // A missing view model or unset value counts as not enabled.
                boolean enabled = enabledValue == null ? false : enabledValue;
                if (enabledDirty != 0) {
                    // These branch bits are only recorded. No later line reads them.
                    dirtyFlags |= enabled ? 0x40L | 1024L : 0x20L | 512L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. When enabled is true, menuButton,
                // shareLayout, actionsLayout and dividerBottom are hidden, and numberLayout,
                // typeLayout and dividerTop are shown. When it is false, the reverse happens.
                disabledVisibility = enabled ? 8 : 0;
                enabledVisibility = enabled ? 0 : 8;
            } else {
                disabledVisibility = 0;
                enabledVisibility = 0;
            }
            // 26 is step (2) plus view model (8) plus first bind (16).
            long stepDirty = dirtyFlags & 26;
            if (stepDirty != 0) {
                LiveData stepData = menuViewModel != null ? menuViewModel.stepLiveData : null;
                updateLiveDataRegistration(1, stepData);
                Integer step = stepData != null ? (Integer) stepData.getValue() : null;
                // A null step gives null text, but stepValue 0, so neither button is dimmed.
                stepText = step != null ? step.toString() : null;
                int stepValue = step == null ? 0 : step;
                // 50 and 1 are the same bounds handleClick enforces. At step 1, previewImage gets
                // alpha 0.2 and shareImage 1.0. At step 50 the reverse happens.
                boolean max_step = stepValue == 50;
                boolean min_step = stepValue == 1;
                if (stepDirty != 0) {
                    dirtyFlags |= max_step ? 256L : 128L;
                }
                if ((dirtyFlags & 26) != 0) {
                    dirtyFlags |= min_step ? 4096L : 2048L;
                }
                maxStepAlpha = max_step ? 0.2f : 1.0f;
                minStepAlpha = min_step ? 0.2f : 1.0f;
            } else {
                stepText = null;
                maxStepAlpha = 0.0f;
                minStepAlpha = 0.0f;
            }
            // 28 is count (4) plus view model (8) plus first bind (16). A null count is treated as
            // 0.
            long typeDirty = dirtyFlags & 28;
            if (typeDirty != 0) {
                LiveData typeData = menuViewModel != null ? menuViewModel.countLiveData : null;
                updateLiveDataRegistration(2, typeData);
                if (typeData != null) {
                    type = (Integer) typeData.getValue();
                }
                boolean firstType = (type == null ? 0 : type.intValue()) == 0;
                if (typeDirty != 0) {
                    dirtyFlags |= firstType ? 0x4000L | 65536L : 0x2000L | 32768L;
                }
                // firstType chooses one of two drawables for purchaseImage and one of two for
                // selectImage.
                purchaseDrawable = androidx.core.content.ContextCompat.getDrawable(this.purchaseImage.getContext(), firstType ? 2131230917 : 2131230916);
                selectDrawable = androidx.core.content.ContextCompat.getDrawable(this.selectImage.getContext(), firstType ? 2131230912 : 2131230913);
            } else {
                selectDrawable = null;
            }
        } else {
            purchaseDrawable = null;
            stepText = null;
            selectDrawable = null;
            maxStepAlpha = 0.0f;
            minStepAlpha = 0.0f;
            enabledVisibility = 0;
            disabledVisibility = 0;
        }
        // Only the first pass carries bit 16, so the listeners are attached once.
        if ((dirtyFlags & 16) != 0) {
            this.selectButton.setOnClickListener(this.mAndroidxDatabindingHandlersClickListener5);
            this.previewImage.setOnClickListener(this.mAndroidxDatabindingHandlersClickListener3);
            this.shareImage.setOnClickListener(this.mAndroidxDatabindingHandlersClickListener4);
            this.purchaseImage.setOnClickListener(this.mAndroidxDatabindingHandlersClickListener1);
            this.selectImage.setOnClickListener(this.mAndroidxDatabindingHandlersClickListener2);
        }
        // The zero defaults from the else branches are never written. Each view group is updated
        // under the same mask that computed its values.
        if ((dirtyFlags & 25) != 0) {
            this.menuButton.setVisibility(disabledVisibility);
            this.numberLayout.setVisibility(enabledVisibility);
            this.typeLayout.setVisibility(enabledVisibility);
            this.shareLayout.setVisibility(disabledVisibility);
            this.actionsLayout.setVisibility(disabledVisibility);
            this.dividerTop.setVisibility(enabledVisibility);
            this.dividerBottom.setVisibility(disabledVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            // The alpha update is guarded by an SDK level check.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.previewImage.setAlpha(minStepAlpha);
                this.shareImage.setAlpha(maxStepAlpha);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuNumberText, stepText);
        }
        if ((dirtyFlags & 28) != 0) {
            this.purchaseImage.setImageDrawable(purchaseDrawable);
            this.selectImage.setImageDrawable(selectDrawable);
        }
    }

    @Override
    public final void handleClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                MenuViewModel menuViewModel = this.viewModel;
                if (menuViewModel != null) {
                    menuViewModel.countLiveData.setValue(1);
                }
            } else if (sourceId == 3) {
                MenuViewModel menuViewModel = this.viewModel;
                if (menuViewModel != null) {
                    int step = menuViewModel.currentStep;
                    if (step > 1) {
                        step--;
                        menuViewModel.currentStep = step;
                        menuViewModel.stepLiveData.setValue(step);
                    }
                }
            } else if (sourceId == 4) {
                MenuViewModel menuViewModel = this.viewModel;
                if (menuViewModel != null) {
                    int step = menuViewModel.currentStep;
                    if (step < 50) {
                        int next = menuViewModel.currentStep = step + 1;
                        menuViewModel.stepLiveData.setValue(next);
                    }
                }
            } else if (sourceId == 5) {
                MenuViewModel menuViewModel = this.viewModel;
                if (menuViewModel != null) {
                    menuViewModel.emitStep();
                }
            }
        } else {
            MenuViewModel menuViewModel = this.viewModel;
            if (menuViewModel != null) {
                menuViewModel.countLiveData.setValue(0);
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.cl_select_card, 14);
        sparseIntArray.put(R.id.tv_menu_type, 15);
        sparseIntArray.put(R.id.tv_menu_number, 16);
        sparseIntArray.put(R.id.ll_bingo_caller_app, 17);
        sparseIntArray.put(R.id.iv_bingo_caller_app, 18);
        sparseIntArray.put(R.id.ll_share_app, 19);
        sparseIntArray.put(R.id.iv_action_share, 20);
        sparseIntArray.put(R.id.iv_action_purchase, 21);
    }
}
