package delegates

/** The browser screen that hosts the search page. */
interface BrowserDelegate
