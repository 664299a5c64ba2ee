package com.mivovex.android.rocketbrowser.ui.register;

import component.DependencyComponent;

import androidx.lifecycle.ViewModel;

import util.KoinGlobal;

import lazy.LazyHolder;
import lazy.LazyMode;

import flow.MutableValueFlow;
import flow.ReadOnlyFlow;
import flow.StateFlowFactory;

import registration.RegisterUiState;

import provider.ComponentLazyInitializer;

import container.DependencyContainer;

/**
 * Holds two trigger counters starting at 0, a loading flag starting false, UI state starting at
 * RegisterUiState.INITIAL, and a repository resolved lazily from the global container.
 */
public final class RegisterViewModel extends ViewModel implements DependencyComponent {
    public final ReadOnlyFlow codeTriggerFlow;
    public final MutableValueFlow codeTrigger;
    public final MutableValueFlow loading;
    public final ReadOnlyFlow loadingFlow;
    public final ReadOnlyFlow phoneTriggerFlow;
    public final MutableValueFlow phoneTrigger;
    public final LazyHolder repositoryLazy;
    public final MutableValueFlow uiState;

    public RegisterViewModel() {
        this.phoneTrigger = StateFlowFactory.create(0);
        this.codeTrigger = StateFlowFactory.create(0);
        this.repositoryLazy = com.bumptech.glide.e.y(LazyMode.SYNCHRONIZED, new ComponentLazyInitializer(this, 10));
        // Each read-only view must be built after its mutable flow is assigned. If it is moved
        // above that assignment, it wraps null.
        this.phoneTriggerFlow = new ReadOnlyFlow(this.phoneTrigger);
        this.loading = StateFlowFactory.create(false);
        this.loadingFlow = new ReadOnlyFlow(this.loading);
        this.codeTriggerFlow = new ReadOnlyFlow(this.codeTrigger);
        this.uiState = StateFlowFactory.create(RegisterUiState.INITIAL);
    }

    // Increments the counter with a compare-and-set retry loop.
    public final void bumpCodeTrigger() {
        MutableValueFlow stateFlow;
        Object obj;
        // A failed compareAndSet means another thread changed the value between the read and the
        // write. The loop re-reads, so no increment is lost. Each bump yields a new value, for
        // example 4 to 5. At Integer.MAX_VALUE it wraps to Integer.MIN_VALUE, which still differs
        // from the last value.
        do {
            stateFlow = this.codeTrigger;
            obj = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(obj, ((Number) obj).intValue() + 1));
    }

    // Increments the counter with a compare-and-set retry loop.
    public final void bumpPhoneTrigger() {
        MutableValueFlow stateFlow;
        Object obj;
        // Same retry and wrap rules as bumpCodeTrigger().
        do {
            stateFlow = this.phoneTrigger;
            obj = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(obj, ((Number) obj).intValue() + 1));
    }

    @Override
    public final DependencyContainer getKoin() {
        return KoinGlobal.koin();
    }
}
