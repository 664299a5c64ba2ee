/*
 * Builds the registration entry screen: onCreateView inflates the layout, checks that each
 * required view exists and stores the kept ones in the binding, and then onViewCreated attaches
 * click listeners and fills in the privacy text. All four click listeners are
 * RegisterMainClickListener instances built with this fragment, and they differ only in their int
 * argument: 0 for back, 2 for the phone-register button, 3 for the click area and 4 for
 * btnWechatLogin. getKoin returns the global Koin container for this component's lookups.
 */
package com.mivovex.android.rocketbrowser.ui.register;

import browserui.TabPreviewLazyInitializer;
import browserui.TabPreviewViewModelFactory;

import org.koin.core.component.KoinComponent;

import android.content.Context;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import util.ViewUtils;
import utils.KoinGlobal;

import com.allen.library.shape.ShapeTextView;
import com.mivovex.android.rocketbrowser.databinding.FragmentRegisterMainBinding;
import com.mivovex.android.rocketbrowser.views.SkinCheckBox;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import text.PrivacyTextHelper;

import registration.RegisterMainClickListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * Entry screen with the phone-register and btnWechatLogin buttons, a checkbox, a click area and
 * the privacy link. The binding is null until onCreateView() runs.
 */
public final class RegisterMainFragment extends QMUIFragment implements KoinComponent {
    /**
     * Public and mutable; it stays null until onCreateView assigns it, and each method here
     * re-checks it on every read.
     */
    public FragmentRegisterMainBinding binding;
    /**
     * Uses LazyThreadSafetyMode.NONE, so no locking guards the first getValue.
     */
    public final Lazy viewModelLazy;

    public RegisterMainFragment() {
        // Nothing is built here; the initializer runs only on the first getValue.
        this.viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                 new TabPreviewLazyInitializer(this, new TabPreviewViewModelFactory(this, 19), 19));
    }

    @Override // com.qmuiteam.qmui.arch.QMUIFragment
    public final View onCreateView() {
        // Inflated with no parent and attachToRoot false, so the caller attaches the returned
        // root.
        View view = getLayoutInflater().inflate(R.layout.fragment_register_main, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id.app_logo;
        // Views are checked in a fixed order, and the first absent one stops the chain; app_logo,
        // btn_back and top_bar must exist but are not kept in the binding.
        if ((QMUIRadiusImageView) ViewBindings.findChildViewById(view, R.id.app_logo) != null) {
            missingId = R.id.btn_back;
            if ((AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btn_back) != null) {
                missingId = R.id.btn_phone_register;
                // The phone-register control is looked up as a ShapeTextView, so a view of another
                // type under this ID fails the cast.
                ShapeTextView btnPhoneRegister = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.btn_phone_register);
                if (btnPhoneRegister != null) {
                    missingId = R.id.btn_wechat_login;
                    QMUIRoundFrameLayout btnWechatLogin = (QMUIRoundFrameLayout) ViewBindings.findChildViewById(view,
                            R.id.btn_wechat_login);
                    if (btnWechatLogin != null) {
                        missingId = R.id.checkbox;
                        SkinCheckBox checkbox = (SkinCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
                        if (checkbox != null) {
                            missingId = R.id.click_area;
                            View clickArea = ViewBindings.findChildViewById(view, R.id.click_area);
                            if (clickArea != null) {
                                missingId = R.id.privacy_link;
                                AppCompatTextView privacyLink = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                        R.id.privacy_link);
                                if (privacyLink != null) {
                                    missingId = R.id.top_bar;
                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.top_bar)
                                            != null) {
                                        ConstraintLayout root;
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another top element type fails here with
                                        // ClassCastException.
                                        this.binding = new FragmentRegisterMainBinding(root = (ConstraintLayout) view,
                                                btnPhoneRegister, btnWechatLogin, checkbox, clickArea, privacyLink);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if privacy_link is missing,
        // missingId equals R.id.privacy_link and the message ends with its package:id/privacy_link
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Works on the binding built in onCreateView(). Every read re-checks it for null and stops with an
     * exception, so this must not run before onCreateView().
     */
    @Override // com.qmuiteam.qmui.arch.QMUIFragment
    public final void onViewCreated(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        FragmentRegisterMainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back button gets its listener only when the root lookup finds it, so its absence is
        // skipped here.
        View findViewById = binding.getRoot().findViewById(R.id.btn_back);
        if (findViewById != null) {
            RegisterMainClickListener registerMainClicklistener = new RegisterMainClickListener(RegisterMainFragment.this, 0);
            ViewUtils.setOnClick(findViewById, registerMainClicklistener);
        }
        FragmentRegisterMainBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShapeTextView shapeTextView = binding2.btnPhoneRegister;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "btnPhoneRegister");
        RegisterMainClickListener registerMainClicklistener1 = new RegisterMainClickListener(RegisterMainFragment.this,2);
        ViewUtils.setOnClick(shapeTextView, registerMainClicklistener1);
        FragmentRegisterMainBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View findViewById1 = binding3.clickArea;
        Intrinsics.checkNotNullExpressionValue(findViewById1, "clickArea");
        RegisterMainClickListener registerMainClicklistener2 = new RegisterMainClickListener(RegisterMainFragment.this, 3);
        ViewUtils.setOnClick(findViewById1, registerMainClicklistener2);
        FragmentRegisterMainBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        QMUIRoundFrameLayout qMUIRoundFrameLayout2 = binding4.btnWechatLogin;
        Intrinsics.checkNotNullExpressionValue(qMUIRoundFrameLayout2, "btnWechatLogin");
        RegisterMainClickListener registerMainClicklistener3 = new RegisterMainClickListener( RegisterMainFragment.this,4);
        ViewUtils.setOnClick(qMUIRoundFrameLayout2, registerMainClicklistener3);
        FragmentRegisterMainBinding b7 = this.binding;
        if (b7 != null) {
            // LinkMovementMethod makes clickable spans in the privacy text respond to taps; it is
            // set before the text so that links work once shown.
            b7.privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
            FragmentRegisterMainBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int i = RegisterActivity.ZERO;
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context.
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            SpannedString privacyText = PrivacyTextHelper.buildPrivacyText(context);
            binding5.privacyLink.setText(privacyText);
            return;
        }
        // Reached only when the binding read just above found null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final Koin getKoin() {
        return KoinGlobal.getKoin();
    }
}
