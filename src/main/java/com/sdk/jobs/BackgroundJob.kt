package com.sdk.jobs

/** Work run in the background (the job type under this package's name). */
typealias BackgroundJob<R> = com.s.jobs.Job<R>
