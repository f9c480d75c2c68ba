/*
 * Links a settings row to its control view and to the Owner list it sits in; Owner keeps its rows
 * in order, so a row's position is its index there.
 */
package app.clicks;

import java.util.ArrayList;
import java.util.List;

/** A row of the settings list: its control view, and the adapter and list it is bound in. */
public class SettingsRow {
  public final PlayerControlView x;
  public Object s;
  public Owner r;

  public SettingsRow(PlayerControlView x) {
    this.x = x;
  }

  /** The list a row is shown in: its adapter and its rows in order. */
  public static class Owner {
    public Object adapter;
    public final List<SettingsRow> rows = new ArrayList<>();

    public Object getAdapter() {
      return adapter;
    }

    /** A row's position, -1 if the list does not show it. */
    public int I(SettingsRow row) {
      // indexOf compares with equals, which SettingsRow does not override, so only that very row
      // object is found.
      return rows.indexOf(row);
    }
  }
}
