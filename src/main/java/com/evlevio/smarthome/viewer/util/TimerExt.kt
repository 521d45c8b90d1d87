package com.evlevio.smarthome.viewer.util

import kotlinx.coroutines.CoroutineScope

/*** 在给定作用域里启动定时器 (the same timer as CoroutineScope.startTimer, with the scope passed in) */
fun startTimer(scope: CoroutineScope, repeatMillis: Long, action: () -> Unit) = scope.startTimer(repeatMillis, action)
