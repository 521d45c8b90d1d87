/*
 * Lets a DataStore recover from a CorruptionException by returning replacement data built by a
 * function the caller supplies.
 */
package app.datastore.corrupt

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class DataCorruptionHandler<T>(
    val produceNewData: ((CorruptionException) -> T)
) : CorruptionHandler<T> {
    override suspend fun handleCorruption(e: CorruptionException): T {
        // 处理数据损坏异常
        return produceNewData(e)
    }
}
