package app.base;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel基类
 */
public class BaseViewModel extends ViewModel {
}
