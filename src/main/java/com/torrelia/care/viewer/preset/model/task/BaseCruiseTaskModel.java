/*
 * Empty abstract base type; @Keep stops code shrinking from removing or renaming it.
 */
package com.torrelia.care.viewer.preset.model.task;

import androidx.annotation.Keep;


@Keep
public abstract class BaseCruiseTaskModel {
}
