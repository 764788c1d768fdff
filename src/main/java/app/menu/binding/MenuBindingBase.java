/*
 * Holds final references to the menu screen's buttons, images, layouts, label and dividers, plus
 * the bound MenuViewModel, for a ViewDataBinding subclass to update. A subclass hands every view
 * to the constructor once, and setViewModel is the one abstract member it must supply. The
 * viewModel field is the state that binding code reads on each pass.
 */
package app.menu.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanlefen.bingo.ui.menu.MenuViewModel;

public abstract class MenuBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final Button selectButton;
    public final ImageButton menuButton;
    public final ImageView previewImage;
    public final ImageView shareImage;
    public final ImageView purchaseImage;
    public final ImageView selectImage;
    public final LinearLayout bingoCallerLayout;
    public final LinearLayout numberLayout;
    public final LinearLayout typeLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout actionsLayout;
    public final LinearLayout countLayout;
    public final TextView menuNumberText;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Not final and starts null. The subclass's setViewModel assigns it, and its readers
     * null-check it.
     */
    public MenuViewModel viewModel;

    static {
        NONE = 0;
    }

    /**
     * Arguments are assigned purely by position, so a caller must pass each view in this exact
     * order. The root view goes to ViewDataBinding.
     */
    public MenuBindingBase(View view, Button button, ImageButton imageButton, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView, View view2, View view3) {
        super(view);
        this.selectButton = button;
        this.menuButton = imageButton;
        this.previewImage = imageView;
        this.shareImage = imageView2;
        this.purchaseImage = imageView3;
        this.selectImage = imageView4;
        this.bingoCallerLayout = linearLayout;
        this.numberLayout = linearLayout2;
        this.typeLayout = linearLayout3;
        this.shareLayout = linearLayout4;
        this.actionsLayout = linearLayout5;
        this.countLayout = linearLayout6;
        this.menuNumberText = textView;
        this.dividerTop = view2;
        this.dividerBottom = view3;
    }

    public abstract void setViewModel(MenuViewModel viewModel);
}
