package app.config;

import androidx.databinding.BindingBuildInfo;

/**
 * 数据绑定用的空model类
 */
@BindingBuildInfo
public class BindableModel {
}
