package app.teacher.ui;

/** One item of the results list in ResultsAdapter mode 1: a SectionHeader or an ExamResultRow. */
public abstract class ResultItem {
}
