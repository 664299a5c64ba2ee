/*
 * Builds the phone registration screen in two steps: onCreateView inflates the layout, checks that
 * each required view exists and stores the kept ones in the binding, and then onViewCreated sets
 * the title, listeners and privacy text on that binding. Each click listener, text watcher, check
 * listener and the collector is built with a reference to this fragment, so they can reach its
 * public binding, getViewModel and refreshButtonEnabled. Instances of the same listener class
 * differ only in their int argument. The view model is created on the first getViewModel call, and
 * the collector runs only while the fragment's view exists.
 */
package com.mivovex.android.rocketbrowser.ui.register;

import browserui.TabPreviewLazyInitializer;
import browserui.TabPreviewViewModelFactory;

import android.content.Context;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import util.ViewUtils;

import com.mivovex.android.rocketbrowser.databinding.FragmentPhoneRegisterBinding;
import com.mivovex.android.rocketbrowser.views.SkinCheckBox;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import text.PrivacyTextHelper;

import registration.PhoneRegisterCheckListener;
import registration.PhoneRegisterClickListener;
import registration.PhoneRegisterCollector;
import registration.PhoneRegisterTextWatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * Screen with a phone field, a code field, a send-code button and a submit button that stays
 * disabled until both fields hold text. The binding is null until onCreateView() runs; every later read of it
 * ends in an exception rather than going on without it.
 */
public final class PhoneRegisterFragment extends QMUIFragment {
    /**
     * Public constant 0; onViewCreated adds 1 to it to get the code watcher's argument.
     */
    public static final int ZERO = 0;
    /**
     * Public and mutable; it stays null until onCreateView assigns it, and each method here
     * re-checks it on every read.
     */
    public FragmentPhoneRegisterBinding binding;
    /**
     * Uses LazyThreadSafetyMode.NONE, which adds no locking, so the first getValue must not race
     * between threads.
     */
    public final Lazy viewModelLazy;

    public PhoneRegisterFragment() {
        // Nothing is built here; the initializer runs only on the first getValue, which
        // getViewModel triggers.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new TabPreviewLazyInitializer(this, new TabPreviewViewModelFactory(this, 18), 18));
    }

    public final RegisterViewModel getViewModel() {
        // The cast throws ClassCastException if the lazy value is not a RegisterViewModel.
        return (RegisterViewModel) this.viewModelLazy.getValue();
    }

    @Override // com.qmuiteam.qmui.arch.QMUIFragment
    public final View onCreateView() {
        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // top view and the caller attaches it.
        View view = getLayoutInflater().inflate(R.layout.fragment_phone_register, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id.app_logo;
        // The checks run in a fixed order, and the first absent view stops the chain; app_logo,
        // btn_back, label_phone and top_view must exist but are not kept in the binding.
        if ((QMUIRadiusImageView) ViewBindings.findChildViewById(view, R.id.app_logo) != null) {
            missingId = R.id.btn_back;
            if ((AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btn_back) != null) {
                missingId = R.id.btn_phone_register;
                QMUIRoundButton btnPhoneRegister = (QMUIRoundButton) ViewBindings.findChildViewById(view,
                        R.id.btn_phone_register);
                if (btnPhoneRegister != null) {
                    missingId = R.id.btn_send_code;
                    AppCompatButton btnSendCode = (AppCompatButton) ViewBindings.findChildViewById(view,
                            R.id.btn_send_code);
                    if (btnSendCode != null) {
                        missingId = R.id.checkbox;
                        SkinCheckBox checkbox = (SkinCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
                        if (checkbox != null) {
                            missingId = R.id.click_area;
                            View clickArea = ViewBindings.findChildViewById(view, R.id.click_area);
                            if (clickArea != null) {
                                missingId = R.id.edit_code;
                                AppCompatEditText editCode = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                        R.id.edit_code);
                                if (editCode != null) {
                                    missingId = R.id.edit_phone;
                                    AppCompatEditText editPhone = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                            R.id.edit_phone);
                                    if (editPhone != null) {
                                        missingId = R.id.label_phone;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.label_phone)
                                                != null) {
                                            missingId = R.id.privacy_link;
                                            AppCompatTextView privacyLink = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                    R.id.privacy_link);
                                            if (privacyLink != null) {
                                                missingId = R.id.text_count_down;
                                                AppCompatTextView textCountDown = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.text_count_down);
                                                if (textCountDown != null) {
                                                    missingId = R.id.top_bar;
                                                    QMUITopBar topBar = (QMUITopBar) ViewBindings.findChildViewById(view,
                                                            R.id.top_bar);
                                                    if (topBar != null) {
                                                        missingId = R.id.top_view;
                                                        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                                R.id.top_view) != null) {
                                                            LinearLayoutCompat root;
                                                            // The root is cast to LinearLayoutCompat, so a
                                                            // layout whose top element has another type fails
                                                            // here with ClassCastException even when every child
                                                            // was found.
                                                            this.binding = new FragmentPhoneRegisterBinding(root = (LinearLayoutCompat) view,
                                                                    btnPhoneRegister, btnSendCode, checkbox, clickArea, editCode, editPhone,
                                                                    privacyLink, textCountDown, topBar);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names the first absent
        // view; for example, if edit_code is missing, every earlier check passed, missingId equals
        // R.id.edit_code and getResourceName gives its package:id/edit_code form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Works on the binding built in onCreateView(). Each step re-reads the field and stops with an exception
     * if it is null, so this must not run before onCreateView().
     */
    @Override // com.qmuiteam.qmui.arch.QMUIFragment
    public final void onViewCreated(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        FragmentPhoneRegisterBinding fragmentPhoneRegisterBinding = this.binding;
        if (fragmentPhoneRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back button is looked up from the root and gets its listener only when found, so its
        // absence is skipped here rather than treated as fatal.
        fragmentPhoneRegisterBinding.topBar.setTitle(R.string.phone_login);
        FragmentPhoneRegisterBinding view1 = this.binding;
        if (view1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View findViewById = view1.getRoot().findViewById(R.id.btn_back);
        if (findViewById != null) {
            ViewUtils.setOnClick(findViewById, new PhoneRegisterClickListener(PhoneRegisterFragment.this, 1));
        }
        FragmentPhoneRegisterBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding2.editPhone;
        Intrinsics.checkNotNullExpressionValue(textView, "editPhone");
        // The phone watcher gets argument 0 and the code watcher below gets ZERO+1, which is 1;
        // otherwise the two are built the same way.
        PhoneRegisterTextWatcher phoneRegisterTextWatcher = new PhoneRegisterTextWatcher(PhoneRegisterFragment.this, 0);
        textView.addTextChangedListener(phoneRegisterTextWatcher);
        FragmentPhoneRegisterBinding view2 = this.binding;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // LinkMovementMethod makes clickable spans in the text respond to taps; without it, links
        // in the privacy text would show but do nothing.
        view2.privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
        FragmentPhoneRegisterBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int i = RegisterActivity.ZERO;
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        SpannedString privacyText = PrivacyTextHelper.buildPrivacyText(context);
        binding4.privacyLink.setText(privacyText);
        FragmentPhoneRegisterBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView1 = binding5.editCode;
        Intrinsics.checkNotNullExpressionValue(textView1, "editCode");
        PhoneRegisterTextWatcher phoneRegisterTextWatcher1 = new PhoneRegisterTextWatcher(PhoneRegisterFragment.this, ZERO+1);
        textView1.addTextChangedListener(phoneRegisterTextWatcher1);
        FragmentPhoneRegisterBinding b6 = this.binding;
        // From here the binding reads are nested, so a null at any later read drops out of every
        // block to the throw at the end.
        if (b6 != null) {
            View findViewById1 = b6.clickArea;
            Intrinsics.checkNotNullExpressionValue(findViewById1, "clickArea");
            // Listener arguments are 1 for back, 3 for the click area, 4 for send code and 5 for
            // submit; the checkbox gets a check listener built with 0.
            ViewUtils.setOnClick(findViewById1, new PhoneRegisterClickListener(PhoneRegisterFragment.this,3));
            FragmentPhoneRegisterBinding b7 = this.binding;
            if (b7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            PhoneRegisterCheckListener phoneRegisterCheckListener = new PhoneRegisterCheckListener(PhoneRegisterFragment.this,0);
            b7.checkbox.setOnCheckedChangeListener(phoneRegisterCheckListener);
            FragmentPhoneRegisterBinding b8 = this.binding;
            if (b8 != null) {
                AppCompatButton appCompatButton = b8.btnSendCode;
                Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnSendCode");
                ViewUtils.setOnClick(appCompatButton, new PhoneRegisterClickListener(PhoneRegisterFragment.this,4));
                FragmentPhoneRegisterBinding b9 = this.binding;
                if (b9 != null) {
                    QMUIRoundButton qMUIRoundButton = b9.btnPhoneRegister;
                    Intrinsics.checkNotNullExpressionValue(qMUIRoundButton, "btnPhoneRegister");
                    ViewUtils.setOnClick(qMUIRoundButton, new PhoneRegisterClickListener(PhoneRegisterFragment.this,5));
                    FragmentPhoneRegisterBinding b10 = this.binding;
                    if (b10 != null) {
                        // With both flags set, the QMUI button changes its alpha when disabled and
                        // when pressed, so the enabled state applied just after is visible.
                        b10.btnPhoneRegister.setChangeAlphaWhenDisable(true);
                        FragmentPhoneRegisterBinding b11 = this.binding;
                        if (b11 != null) {
                            b11.btnPhoneRegister.setChangeAlphaWhenPress(true);
                            // Called once here so the submit button's state matches the fields
                            // from the start; with both fields empty it starts disabled.
                            refreshButtonEnabled();
                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                            // Launched in the view lifecycle scope rather than the fragment's, so
                            // the collector is cancelled when the view is destroyed and does not
                            // outlive the binding it was set up with; CoroutineStart.DEFAULT
                            // schedules it at once.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new PhoneRegisterCollector(PhoneRegisterFragment.this, null));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested binding reads above found null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        // Pops this fragment off the QMUI back stack in place of the default back handling.
        popBackStack();
    }

    /**
     * Enables submit only when both fields hold at least one character, and a null getText counts
     * as length 0; for example, phone "13800" (5) and code "" (0) give false, and typing "1" into
     * the code field makes 5 > 0 and 1 > 0, giving true.
     */
    public final void refreshButtonEnabled() {
        FragmentPhoneRegisterBinding phoneBinding = this.binding;
        if (phoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text = phoneBinding.editPhone.getText();
        int length = text != null ? text.length() : 0;
        FragmentPhoneRegisterBinding codeBinding = this.binding;
        if (codeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text1 = codeBinding.editCode.getText();
        int length1 = text1 != null ? text1.length() : 0;
        FragmentPhoneRegisterBinding b7 = this.binding;
        if (b7 != null) {
            b7.btnPhoneRegister.setEnabled(length > 0 && length1 > 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
