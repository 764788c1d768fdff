/*
 * Binds a menu layout to a MenuViewModel. Three LiveData values (enabled, step and count) decide
 * which rows are visible, the alpha of the preview and share images, the number text and the
 * purchase and select drawables, and five click listeners write back into the model. onFieldChange
 * and setViewModel set bits in mDirtyFlags and lead to a rebind. executeBindings then takes and
 * clears those bits under the lock and redoes only the sections whose bits are set. Each LiveData
 * read treats a null model or a null value as false or 0.
 */
package app.menu.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanlefen.bingo.ui.menu.MenuViewModel;

import callback.ClickHandler;
import callback.ClickListener;

public final class MenuBindingImpl2 extends MenuBindingBase implements ClickHandler {
    public final ClickListener callbackOne;
    public final ClickListener callbackFour;
    public final ClickListener callbackThree;
    public final ClickListener callbackFive;
    public final ClickListener callbackTwo;
    /**
     * Maps seven view ids to slots 14 to 20 of the array that mapViews fills. It is filled once,
     * in the static block.
     */
    public static final SparseIntArray VIEW_IDS;
    // Bit 0: enabled, bit 1: step, bit 2: count, bit 3: view model, bit 4: initial bind.
    public long mDirtyFlags;

    /**
     * Maps the inflated view tree into slots, then hands the array to the private constructor,
     * which casts each slot to a view type.
     */
    public MenuBindingImpl2(View view) {
        this(view, MenuBindingImpl2.mapViews(view));
    }

    private MenuBindingImpl2(View view, Object[] views) {
        // Each slot is cast to the type the base constructor receives, so a slot that holds a
        // different view type throws ClassCastException here.
        super(view, ((Button) views[12]), ((ImageButton) views[13]), ((ImageView) views[9]), ((ImageView) views[11]), ((ImageView) views[7]), ((ImageView) views[8]), ((LinearLayout) views[14]), ((LinearLayout) views[6]), ((LinearLayout) views[2]), ((LinearLayout) views[1]), ((LinearLayout) views[4]), ((LinearLayout) views[16]), ((TextView) views[10]), ((View) views[5]), ((View) views[3]));
        // -1 marks every bit dirty while the base constructor and tag resets run. It is then
        // replaced by 0x10, so the first executeBindings pass binds every section and attaches
        // the listeners.
        this.mDirtyFlags = -1;
        // Clears the tags on each bound view once the views have been mapped. The root view then
        // holds this binding under R.id.dataBinding.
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
        ((LinearLayout) views[0]).setTag(null);
        this.menuNumberText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        view.setTag(com.sytadex.bingocards.R.id.dataBinding, this);
        // These source ids are the cases of handleClick: 1 purchase image, 2 select image, 3
        // preview image, 4 share image, 5 select button.
        this.callbackOne = new ClickListener(this, 1, 0);
        this.callbackFour = new ClickListener(this, 4, 0);
        this.callbackThree = new ClickListener(this, 3, 0);
        this.callbackFive = new ClickListener(this, 5, 0);
        this.callbackTwo = new ClickListener(this, 2, 0);
        // The write is done under the same lock that executeBindings and hasPendingBindings use to
        // read the flags.
        synchronized(this) {
            this.mDirtyFlags = 0x10;
        }
        // Schedules the first executeBindings. With bit 4 set, that pass runs every section and
        // attaches the listeners.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuViewModel model = this.viewModel;
        // These defaults are never applied, because each apply block below runs only when its
        // compute block above has run and overwritten them.
        float previewAlpha = 0f;
        float shareAlpha = 0f;
        String numberText = null;
        Drawable purchaseDrawable = null;
        Drawable selectDrawable = null;
        int enabledVisibility = 0;
        int disabledVisibility = 0;
        // 0x1F covers bits 0 to 4. With none of them set, no LiveData is read.
        if((dirtyFlags & 0x1F) != 0) {
            // 0x19 is the enabled, view model and initial-bind bits (0, 3 and 4). The masks 0x1A
            // and 0x1C below swap bit 0 for the step and count bits.
            if((dirtyFlags & 0x19) != 0) {
                LiveData enabledLiveData = null;
                if(model != null) {
                    enabledLiveData = model.enabledLiveData;
                }
                // The index given here must match the localFieldId case in onFieldChange: 0 enabled,
                // 1 step, 2 count.
                this.updateLiveDataRegistration(0, enabledLiveData);
                Boolean enabledValue = null;
                if(enabledLiveData != null) {
                    enabledValue = (Boolean) enabledLiveData.getValue();
                }
                // A missing model, LiveData or value counts as not enabled. That shows the menu
                // button, the share and actions rows and the bottom divider, and hides the number
                // and type rows and the top divider.
                boolean enabled = enabledValue == null ? false : enabledValue.booleanValue();
                if(enabled) {
                    dirtyFlags |= 0x100L | 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
                enabledVisibility = enabled ? View.VISIBLE : View.GONE;
                disabledVisibility = enabled ? View.GONE : View.VISIBLE;
            }
            if((dirtyFlags & 0x1A) != 0) {
                LiveData stepLiveData = null;
                if(model != null) {
                    stepLiveData = model.stepLiveData;
                }
                this.updateLiveDataRegistration(1, stepLiveData);
                Integer step = null;
                if(stepLiveData != null) {
                    step = (Integer) stepLiveData.getValue();
                }
                // A null step clears the number text and is treated as 0, which is neither 1 nor
                // 50, so neither image is dimmed.
                numberText = step != null ? step.toString() : null;
                int stepValue = step == null ? 0 : step.intValue();
                // Step 50 dims the share image to 0.2 and step 1 dims the preview image. Any other
                // step leaves both at full alpha.
                boolean atMaximum = stepValue == 50;
                boolean atMinimum = stepValue == 1;
                dirtyFlags |= atMaximum ? 0x40L : 0x20L;
                dirtyFlags |= atMinimum ? 0x1000L : 0x800L;
                shareAlpha = atMaximum ? 0.2f : 1f;
                previewAlpha = atMinimum ? 0.2f : 1f;
            }
            if((dirtyFlags & 0x1C) != 0) {
                LiveData countLiveData = null;
                if(model != null) {
                    countLiveData = model.countLiveData;
                }
                this.updateLiveDataRegistration(2, countLiveData);
                Integer count = null;
                if(countLiveData != null) {
                    count = (Integer) countLiveData.getValue();
                }
                // A null count is treated as 0. Count 0 picks one drawable pair for the purchase
                // and select images, and any other count picks the other pair.
                boolean isZero = (count == null ? 0 : count.intValue()) == 0;
                if(isZero) {
                    dirtyFlags |= 0x4000L | 0x10000L;
                }
                else {
                    dirtyFlags |= 0x2000L | 0x8000L;
                }
                purchaseDrawable = androidx.core.content.ContextCompat.getDrawable(this.purchaseImage.getContext(), (isZero ? 2131230917 : 2131230916));
                selectDrawable = androidx.core.content.ContextCompat.getDrawable(this.selectImage.getContext(), (isZero ? 2131230912 : 2131230913));
            }
        }
        // Only bit 4 attaches the listeners, so they are set once. handleClick reads
        // this.viewModel at click time, so a model change needs no new listeners.
        if((dirtyFlags & 0x10) != 0) {
            this.selectButton.setOnClickListener(this.callbackFive);
            this.previewImage.setOnClickListener(this.callbackThree);
            this.shareImage.setOnClickListener(this.callbackFour);
            this.purchaseImage.setOnClickListener(this.callbackOne);
            this.selectImage.setOnClickListener(this.callbackTwo);
        }
        // Each apply block tests the same mask as its compute block, so only values computed in
        // this pass are written to the views.
        if((dirtyFlags & 0x19) != 0) {
            this.menuButton.setVisibility(disabledVisibility);
            this.numberLayout.setVisibility(enabledVisibility);
            this.typeLayout.setVisibility(enabledVisibility);
            this.shareLayout.setVisibility(disabledVisibility);
            this.actionsLayout.setVisibility(disabledVisibility);
            this.dividerTop.setVisibility(enabledVisibility);
            this.dividerBottom.setVisibility(disabledVisibility);
        }
        if((dirtyFlags & 0x1A) != 0) {
            // View.setAlpha exists from API 11 on, so older platforms leave both images at full
            // alpha.
            if(ViewDataBinding.SDK_INT >= 11) {
                this.previewImage.setAlpha(previewAlpha);
                this.shareImage.setAlpha(shareAlpha);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuNumberText, numberText);
        }
        if((dirtyFlags & 0x1C) != 0) {
            this.purchaseImage.setImageDrawable(purchaseDrawable);
            this.selectImage.setImageDrawable(selectDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit set by a change, by setViewModel or by the constructor
            // has not yet been consumed by executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Slots that no view maps to stay null. The size of 21 leaves room for the highest index used,
     * 20.
     */
    private static Object[] mapViews(View view) {
        Object[] views = new Object[21];
        ViewDataBinding.mapBindings(view, views, MenuBindingImpl2.VIEW_IDS, true);
        return views;
    }

    /**
     * Reached from onFieldChange case 1. It sets bit 1, which reruns the step section (mask 0x1A).
     * Only fieldId 0 counts as a value change.
     */
    public final boolean onChangeCountLive(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached from onFieldChange case 2. It sets bit 2, which reruns the count section (mask
     * 0x1C).
     */
    public final boolean onChangeIconLive(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a dirty bit was set. A true result tells the data binding library
        // to schedule a rebind.
        switch(localFieldId) {
            case 0: {
                boolean changed = false;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return this.onChangeCountLive(fieldId);
            }
            case 2: {
                return this.onChangeIconLive(fieldId);
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId) {
        switch(sourceId) {
            // The purchase image sets count to 0 and the select image sets it to 1. The count
            // observer then swaps both drawables on the next pass. Without a model the click does
            // nothing.
            case 1: {
                MenuViewModel model = this.viewModel;
                if(model != null) {
                    model.countLiveData.setValue(Integer.valueOf(0));
                }
                return;
            }
            case 2: {
                MenuViewModel model = this.viewModel;
                if(model != null) {
                    model.countLiveData.setValue(Integer.valueOf(1));
                }
                return;
            }
            // Lowers the step by one but never below 1. currentStep is updated together with the
            // LiveData, so the next click starts from the new value. Example: step 2 becomes 1,
            // and the next pass dims the preview to 0.2.
            case 3: {
                MenuViewModel model = this.viewModel;
                if(model == null) {
                    return;
                }
                int step = model.currentStep;
                if(step <= 1) {
                    return;
                }
                step--;
                model.currentStep = step;
                model.stepLiveData.setValue(Integer.valueOf(step));
                return;
            }
            // Raises the step, capped at 50. Example: from 49 it becomes 50, which dims the share
            // image, and at 50 the click returns without any change.
            case 4: {
                MenuViewModel model = this.viewModel;
                if(model == null) {
                    return;
                }
                int step = model.currentStep;
                if(step >= 50) {
                    return;
                }
                int nextStep = step + 1;
                model.currentStep = nextStep;
                model.stepLiveData.setValue(Integer.valueOf(nextStep));
                return;
            }
            case 5: {
                MenuViewModel model = this.viewModel;
                if(model != null) {
                    model.emitStep();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void setViewModel(MenuViewModel model) {
        // Bit 3 reruns all three sections, so each LiveData of the new model is read and
        // registered in place of the old one's.
        this.viewModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged();
        this.requestRebind();
    }

    static {
        VIEW_IDS = new SparseIntArray();
        MenuBindingImpl2.VIEW_IDS.put(com.sytadex.bingocards.R.id.ll_bingo_caller_app, 14);
        MenuBindingImpl2.VIEW_IDS.put(com.sytadex.bingocards.R.id.iv_bingo_caller_app, 15);
        MenuBindingImpl2.VIEW_IDS.put(com.sytadex.bingocards.R.id.ll_share_app, 16);
        MenuBindingImpl2.VIEW_IDS.put(com.sytadex.bingocards.R.id.iv_action_share, 17);
        MenuBindingImpl2.VIEW_IDS.put(com.sytadex.bingocards.R.id.iv_action_purchase, 18);
        MenuBindingImpl2.VIEW_IDS.put(com.sytadex.bingocards.R.id.tv_menu_type, 19);
        MenuBindingImpl2.VIEW_IDS.put(com.sytadex.bingocards.R.id.tv_menu_number, 20);
    }
}
