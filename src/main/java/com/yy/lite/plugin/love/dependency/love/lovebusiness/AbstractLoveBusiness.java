/*
 * Base for room businesses: it holds the attached activity and a CompositeDisposable, and
 * onDestroy ends the subscriptions and drops the activity.
 */
package com.yy.lite.plugin.love.dependency.love.lovebusiness;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One piece of the love room's logic, attached to the room's activity by LoveBusinessManager.
 * Subscriptions given to addDisposable end in onDestroy.
 */
public abstract class AbstractLoveBusiness {

    /**
     * Null before onAttach and after onDestroy, so subclasses check getActivity() before use.
     */
    @Nullable
    private FragmentActivity activity;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public AbstractLoveBusiness(int viewId) {
        // No business reads the id of the view it was given, so it is not kept.
    }

    public void onAttach(@Nullable FragmentActivity activity) {
        this.activity = activity;
    }

    public void onDestroy() {
        // clear, not dispose: the business can be attached again.
        disposables.clear();
        activity = null;
    }

    @Nullable
    public FragmentActivity getActivity() {
        return activity;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The runtime subclass name, so each business logs under its own class.
     */
    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
