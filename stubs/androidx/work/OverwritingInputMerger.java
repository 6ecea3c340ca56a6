// Stand-in for WorkManager's OverwritingInputMerger; no app job reaches it.
package androidx.work;

public class OverwritingInputMerger {
}
