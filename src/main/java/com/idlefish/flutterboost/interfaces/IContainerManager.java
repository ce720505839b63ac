/*
 * Defines how a container manager produces a lifecycle syncer for a given view container.
 */
package com.idlefish.flutterboost.interfaces;

/**
 * Takes an IFlutterViewContainer host and returns an IOperateSyncer. Nothing here requires the result to be cached or
 * reused.
 */
public interface IContainerManager {
    IOperateSyncer generateSyncer(IFlutterViewContainer host);
}
