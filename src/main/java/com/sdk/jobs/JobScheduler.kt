package com.sdk.jobs

/** Makes the background jobs of a transaction (the job source under this package's name). */
typealias JobScheduler = com.s.jobs.JobSource
