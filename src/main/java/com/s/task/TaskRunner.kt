package com.s.task

/** Work run in the background (the job type under this package's name). */
typealias TaskRunner<R> = com.s.jobs.Job<R>
