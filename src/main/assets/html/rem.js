/* Local copy of the pages' rem script: 1rem = 1/10 of the layout width (at most 540px wide),
   updated on resize and orientation change. */
(function (doc, win) {
    var docEl = doc.documentElement;
    var resizeEvt = 'orientationchange' in win ? 'orientationchange' : 'resize';
    function recalc() {
        var width = docEl.clientWidth;
        if (!width) return;
        if (width > 540) width = 540;
        docEl.style.fontSize = (width / 10) + 'px';
    }
    if (!doc.addEventListener) return;
    win.addEventListener(resizeEvt, recalc, false);
    doc.addEventListener('DOMContentLoaded', recalc, false);
    recalc();
})(document, window);
