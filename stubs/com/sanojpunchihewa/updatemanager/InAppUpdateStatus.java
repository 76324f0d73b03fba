// Stand-in for com.sanojpunchihewa.updatemanager.InAppUpdateStatus (InAppUpdater, JitPack only, not
// served): holds the last update info (field b, the scrambled name the project uses).
package com.sanojpunchihewa.updatemanager;

import update.UpdateInfo;

public class InAppUpdateStatus {
    public UpdateInfo b;
}
