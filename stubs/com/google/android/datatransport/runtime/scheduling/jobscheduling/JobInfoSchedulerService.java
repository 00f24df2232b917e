// Stand-in for the transport library's upload job service.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class JobInfoSchedulerService extends android.app.job.JobService {
}
