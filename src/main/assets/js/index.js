// Web links in the page open inside the app, and the app is told the page has loaded.
document.addEventListener('click', function (event) {
    var link = event.target.closest('a[href^="http"]');
    if (link && window.travel) {
        event.preventDefault();
        travel.openUrl(link.href);
    }
});
if (window.travel) {
    travel.onPageLoaded(location.href);
}
