/*
 * One tracked container: its lifecycle callbacks plus its container, a numeric state and an id.
 */
package com.idlefish.flutterboost.interfaces;

/**
 * Implementers must provide every IOperateSyncer callback as well as these three accessors.
 */
public interface IContainerRecord extends IOperateSyncer {
    IFlutterViewContainer getContainer();
    int getState();
    String uniqueId();
}
