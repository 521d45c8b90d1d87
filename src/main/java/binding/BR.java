/*
 * Gives each binding variable and bindable property name its own fixed int id, from 0 to 33.
 * Observables report changes under these ids, and callbacks receive them as the propertyId in
 * onPropertyChanged, so each value must stay unique and unchanged while any code compares against
 * it.
 */
package binding;

/**
 * Ids of the data binding variables and bindable properties that the binding classes set and notify.
 * _all (0) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int alarmItem = 2;

  public static final int alertEventModel = 3;

  public static final int arrowVisible = 4;

  public static final int bean = 5;

  public static final int callback = 6;

  public static final int cardItem = 7;

  public static final int checked = 8;

  public static final int context = 9;

  public static final int cycleNum = 10;

  public static final int data = 11;

  public static final int deviceConfigActivity = 12;

  public static final int dialogContent = 13;

  public static final int downloadStatus = 14;

  public static final int downloadStatusVisible = 15;

  public static final int downloadVisible = 16;

  public static final int firmwareVersion = 17;

  public static final int fragment = 18;

  public static final int hubIotList = 19;

  public static final int item = 20;

  public static final int listener = 21;

  public static final int model = 22;

  public static final int name = 23;

  public static final int presenter = 24;

  public static final int recordingListener = 25;

  public static final int setting = 26;

  public static final int stateModel = 27;

  public static final int subtitle = 28;

  public static final int timeSelectActivity = 29;

  public static final int title = 30;

  public static final int view = 31;

  public static final int viewModel = 32;

  /**
   * TitleBarViewModel and TitleStatus both report right text color changes under this one id, and
   * TitleBarViewModelTest expects exactly that id twice.
   */
  public static final int rightTextColor = 33;
}
