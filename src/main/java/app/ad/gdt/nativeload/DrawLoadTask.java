package app.ad.gdt.nativeload;

// Names the deferred GDT draw ad load in AdTaskHelper's record.
class DrawLoadTask {
}
