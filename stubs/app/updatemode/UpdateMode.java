// Stand-in for com.sanojpunchihewa.updatemanager UpdateMode (InAppUpdater, JitPack only, not
// served), under the name the project uses (app.updatemode.UpdateMode).
package app.updatemode;

public enum UpdateMode {
    FLEXIBLE, IMMEDIATE
}
