/*
 * Supplies SQLite statements as constants: CREATE TABLE for Preset and CloudCharegeName, and ALTER
 * TABLE statements that add the isWatched and watchPointPollTime columns to Preset. Each constant
 * is filled once, from its static builder, when the interface is initialized.
 */
package com.evlevio.smarthome.viewer.internal.database;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

// 数据库表
public interface DBTabInstance {
  // 预置点表
  @JvmField @NotNull String presetTab = beginPresetTab();
  @JvmField @NotNull String cloudNameTab = beginCloudNameTab();
  /**
   * presetTab already declares isWatched, so this ALTER applies only to Preset tables created
   * without that column; SQLite rejects adding a column that exists.
   */
  @JvmField @NotNull String addWatchedColumn = beginAddWatchedColumn();
  /**
   * watchPointPollTime is not in presetTab, so a Preset table gets this column only through this
   * ALTER.
   */
  @JvmField @NotNull String addWatchPointPollTimeColumn = beginAddWatchPointPollTimeColumn();

  static String beginPresetTab() {
    return "CREATE TABLE Preset(id INTEGER PRIMARY KEY AUTOINCREMENT,fileID TEXT,deviceID TEXT,name TEXT,presetID INTEGER,focalLength TEXT,isSyncCloud INTEGER,isSyncDeviceFileIDFlag INTEGER,isDeleteCloudImagFlag INTEGER,isWatched INTEGER);";
  }

  static String beginCloudNameTab() {
    return "CREATE TABLE CloudCharegeName(id INTEGER PRIMARY KEY AUTOINCREMENT,cloudServiceName TEXT,language TEXT,poid TEXT);";
  }

  static String beginAddWatchedColumn() {
    return "ALTER TABLE Preset ADD COLUMN isWatched INTEGER;";
  }

  static String beginAddWatchPointPollTimeColumn() {
    return "ALTER TABLE Preset ADD COLUMN watchPointPollTime INTEGER;";
  }

  final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {}
  }
}
