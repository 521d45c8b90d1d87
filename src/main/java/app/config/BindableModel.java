package app.config;

import androidx.databinding.e_2;

/**
 * 数据绑定用的空model类
 */
@e_2
public class BindableModel {
}
