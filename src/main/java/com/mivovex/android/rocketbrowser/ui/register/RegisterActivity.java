package com.mivovex.android.rocketbrowser.ui.register;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import util.KoinGlobal;

import service.TaskService;

import com.mivovex.android.rocketbrowser.ui.BaseFragmentActivity;

import registration.RegisterActivityCollector;

import coroutine.CoroutineDimensUtils;

import lazy.LazyHolder;
import lazy.LazyMode;

import initializer.ServiceLazyInitializer;

import component.DependencyComponent;

import container.DependencyContainer;

import provider.ComponentLazyInitializer;

/**
 * Hosts the registration screens and resolves dependencies from the shared container returned by
 * KoinGlobal.koin().
 */
public final class RegisterActivity extends BaseFragmentActivity implements DependencyComponent {
    public static final int ZERO = 0;
    public final LazyHolder serviceLazy;
    public final LazyHolder taskServiceLazy;

    public RegisterActivity() {
        this.serviceLazy = com.bumptech.glide.e.y(LazyMode.NONE, new ServiceLazyInitializer(this, null, 18));
        this.taskServiceLazy = com.bumptech.glide.e.y(LazyMode.SYNCHRONIZED, new ComponentLazyInitializer(this, 9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The collector starts before the first fragment is added and runs in the activity's
        // lifecycle scope, so it ends when the activity is destroyed.
        CoroutineDimensUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new RegisterActivityCollector(this, null), 3);
        // A new RegisterMainFragment is built on every onCreate, including when savedInstanceState
        // is not null.
        v(new RegisterMainFragment());
    }

    @Override // component.DependencyComponent
    public final DependencyContainer getKoin() {
        return KoinGlobal.koin();
    }

    /**
     * Resolved on first call through a SYNCHRONIZED holder; the cast fails if the initializer
     * yields another type.
     */
    public final TaskService getTaskService() {
        return (TaskService) this.taskServiceLazy.getValue();
    }
}
