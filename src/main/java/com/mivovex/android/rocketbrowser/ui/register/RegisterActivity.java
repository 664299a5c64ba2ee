/*
 * Hosts the registration screens: onCreate launches a collector in the activity's lifecycle scope,
 * which cancels it when the activity is destroyed, and then starts RegisterMainFragment as the
 * first screen. Koin lookups use the global container that getKoin returns, and the task service
 * is created on the first getTaskService call.
 */
package com.mivovex.android.rocketbrowser.ui.register;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import utils.KoinGlobal;

import service.TaskService;

import com.mivovex.android.rocketbrowser.ui.BaseFragmentActivity;

import registration.RegisterActivityCollector;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import initializer.ServiceLazyInitializer;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import provider.ComponentLazyInitializer;

public final class RegisterActivity extends BaseFragmentActivity implements KoinComponent {
    /**
     * Public constant 0, read by both register fragments.
     */
    public static final int ZERO = 0;
    public final Lazy serviceLazy;
    public final Lazy taskServiceLazy;

    public RegisterActivity() {
        // serviceLazy uses NONE, so its first read must stay on one thread; taskServiceLazy uses
        // SYNCHRONIZED, so concurrent first reads still create only one instance.
        this.serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceLazyInitializer(this, null, 18));
        this.taskServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentLazyInitializer(this, 9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterActivityCollector(this, null));
        startFragment(new RegisterMainFragment());
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return KoinGlobal.getKoin();
    }

    public final TaskService getTaskService() {
        return (TaskService) this.taskServiceLazy.getValue();
    }
}
