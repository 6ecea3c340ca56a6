// Stand-in for Firebase executors' internal DelegatingScheduledFuture (renamed); no app job reaches it.
package executors;

import futures.CompletableResult;

public class TaskFuture extends CompletableResult {
}
