/*
 * Holds registration state as StateFlows: two integer counters start at 0, a loading flag starts
 * false and uiState starts at RegisterUiState.INITIAL. The counters and the loading flag are also
 * exposed through read-only asStateFlow views, while uiState has none. The repository is created
 * lazily under synchronization on first access.
 */
package com.mivovex.android.rocketbrowser.ui.register;

import org.koin.core.component.KoinComponent;

import androidx.lifecycle.ViewModel;

import utils.KoinGlobal;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import registration.RegisterUiState;

import provider.ComponentLazyInitializer;

import org.koin.core.Koin;

public final class RegisterViewModel extends ViewModel implements KoinComponent {
    public final StateFlow codeTriggerFlow;
    public final MutableStateFlow codeTrigger;
    public final MutableStateFlow loading;
    public final StateFlow loadingFlow;
    public final StateFlow phoneTriggerFlow;
    public final MutableStateFlow phoneTrigger;
    public final Lazy repositoryLazy;
    public final MutableStateFlow uiState;

    public RegisterViewModel() {
        this.phoneTrigger = StateFlowKt.MutableStateFlow(0);
        this.codeTrigger = StateFlowKt.MutableStateFlow(0);
        this.repositoryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentLazyInitializer(this, 10));
        this.phoneTriggerFlow = FlowKt.asStateFlow(this.phoneTrigger);
        this.loading = StateFlowKt.MutableStateFlow(false);
        this.loadingFlow = FlowKt.asStateFlow(this.loading);
        this.codeTriggerFlow = FlowKt.asStateFlow(this.codeTrigger);
        this.uiState = StateFlowKt.MutableStateFlow(RegisterUiState.INITIAL);
    }

    // Increments the counter with a compare-and-set retry loop.
    public final void bumpCodeTrigger() {
        MutableStateFlow stateFlow;
        Object obj;
        do {
            stateFlow = this.codeTrigger;
            obj = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(obj, ((Number) obj).intValue() + 1));
    }

    // Increments the counter with a compare-and-set retry loop.
    public final void bumpPhoneTrigger() {
        MutableStateFlow stateFlow;
        Object obj;
        do {
            stateFlow = this.phoneTrigger;
            obj = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(obj, ((Number) obj).intValue() + 1));
    }

    @Override
    public final Koin getKoin() {
        return KoinGlobal.getKoin();
    }
}
