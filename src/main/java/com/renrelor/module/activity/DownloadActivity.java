package com.renrelor.module.activity;

/**
 * The top of the module's activity chain, under which the app's BaseActivity sits.
 */
public abstract class DownloadActivity extends MultiMediaActivity {
}
