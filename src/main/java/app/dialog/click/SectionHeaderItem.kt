package app.dialog.click

/** A section header row of SearchEngineDialogAdapter. */
class SectionHeaderItem
