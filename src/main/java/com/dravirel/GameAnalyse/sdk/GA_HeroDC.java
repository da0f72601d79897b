package com.dravirel.GameAnalyse.sdk;

import com.dravirel.GameAnalyse.GA_Base;

/**
 * Tracker that GA_Server creates. It takes every behaviour from GA_Base unchanged.
 */
public class GA_HeroDC extends GA_Base {

}
