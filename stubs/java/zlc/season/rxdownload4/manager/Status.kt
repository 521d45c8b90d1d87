// Part of the stand-in for RxDownload4 (see zlc.season.rxdownload4.manager.TaskManager): a task's status,
// with its progress.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.Progress

open class Status {
    var progress: Progress = Progress()
}

class Normal : Status()
class Pending : Status()
class Started : Status()
class Downloading : Status()
class Paused : Status()
class Completed : Status()
class Failed : Status() {
    var throwable: Throwable = RuntimeException("download failed")
}
class Deleted : Status()
