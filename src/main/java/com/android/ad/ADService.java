/*
 * Adds nothing, so every ad call gets DummyADService's behaviour.
 */
package com.android.ad;

public class ADService extends DummyADService
{

}
